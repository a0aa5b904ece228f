-- The identity store rows matching data/assignment-rm.sql: the business role JR_SALES grants
-- CRM_READ and CRM_WRITE of CRM; u1 and u3 hold JR_SALES and, directly, the permission that is
-- discarded in role mining; u2 holds nothing here (LEGACY is unknown to the identity store).
-- Run again before each test: it first removes what it loads.
delete from Employment;
delete from entitlement_hier;
delete from Entitlement;
delete from Application;
delete from Person;
insert into Person (id, code, name, surname) values (1, 'u1', 'Ann', 'Ames'), (2, 'u2', 'Bob', 'Burns'), (3, 'u3', 'Cid', 'Cole');
insert into Application (id, name) values (10, 'CRM');
insert into Entitlement (id, name, int_type, application) values (20, 'JR_SALES', 3, null);
insert into Entitlement (id, name, int_type, application) values (21, 'CRM_READ', 1, 10), (22, 'CRM_WRITE', 1, 10);
insert into entitlement_hier (parent, child) values (20, 21), (20, 22);
insert into Employment (id, person, entitlement, parent, hierarchy) values (1, 1, 20, null, 1), (2, 1, 21, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (3, 3, 20, null, 1), (4, 3, 22, null, 1);
